package unnamed;

import calrarel.CalraRel;

/**
 * AuthIqStanza extends XmlElement for XMPP authentication.
 * 
 * Builds: <iq id="..." type="set">
 *   <query xmlns="jabber:iq:auth">
 *     <username>...</username>
 *     <password>...</password>
 *     <resource>...</resource>
 *   </query>
 * </iq>
 * The username and password elements are left out when null.
 */
public final class AuthIqStanza extends XmlElement 
{

    /**
     * Registers this class with CalraRel under the tag "hb"; staticClinitSuperClone repeats the
     * same call.
     */
    static 
    {
        CalraRel.classLoaded("hb");
    }

    /**
     * Constructor - builds the full auth IQ stanza.
     * 
     * @param username  The username (can be null)
     * @param password  The password (can be null)
     * @param resource  The resource name
     * @param id        The IQ id attribute
     */
    public AuthIqStanza(String username, String password, String resource, String id) 
    {
        // XMPP replies to an IQ carry the same id, so the caller matches the server's answer by
        // this value.
        setAttribute("id", id);
        setAttribute("type", "set");

        // Build query element
        XmlElement query = new XmlElement("query", null, null);
        // Namespace of the legacy non-SASL login; the server reads the children below by element
        // name.
        query.setAttribute("xmlns", "jabber:iq:auth");
        addChild(query);

        // Build username child
        if (username != null) {
            XmlElement usernameElement = new XmlElement("username", null, null);
            usernameElement.setText(username);
            query.addChild(usernameElement);
        }

        // Build password child
        if (password != null) {
            XmlElement passwordElement = new XmlElement("password", null, null);
            passwordElement.setText(password);
            query.addChild(passwordElement);
        }

        // Build resource child (always present)
        XmlElement resourceElement = new XmlElement("resource", null, null);
        resourceElement.setText(resource);
        query.addChild(resourceElement);
    }

    /**
     * getTagName() - returns "iq".
     */
    public final String getElementName() 
    {
        return "iq";
    }

    public static void staticClinitSuperClone() 
    {
        CalraRel.classLoaded("hb");
    }

    public static void staticSuperCleaningRoutine() 
    {
    }
}

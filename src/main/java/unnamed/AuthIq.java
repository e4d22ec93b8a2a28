package unnamed;

import calrarel.CalraRel;

public final class AuthIq extends XmlElement2
{
    static {
        CalraRel.classLoaded("dt");
    }

    public AuthIq(final String user, final String password, final String resource, final String id) {
        this.setAttribute("id", id);
        this.setAttribute("type", "set");
        final XmlElement2 query = new XmlElement2("query", null, null);
        query.setAttribute("xmlns", "jabber:iq:auth");
        this.addChild(query);
        if (user != null) {
            final XmlElement2 username = new XmlElement2("username", null, null);
            username.appendText(user);
            query.addChild(username);
        }
        if (password != null) {
            final XmlElement2 passwordElement = new XmlElement2("password", null, null);
            passwordElement.appendText(password);
            query.addChild(passwordElement);
        }
        final XmlElement2 resourceElement = new XmlElement2("resource", null, null);
        resourceElement.appendText(resource);
        query.addChild(resourceElement);
    }

    public final String getTagName() {
        return "iq";
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dt");
    }
 
    public static void staticSuperCleaningRoutine() {
    }

}

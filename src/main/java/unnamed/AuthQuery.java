package unnamed;

/**
 * Authentication query IQ stanza.
 */
public final class AuthQuery extends ResponseParser {

    /**
     * Creates a new authentication query with the specified fields.
     * @param username  Username to send, or null if the username value should not be included in the query
     * @param password  Password to send, or null if the password value should not be included in the query
     * @param resource  Resource label to send
     * @param id  The stanza's unique ID
     */
    public AuthQuery(String username, String password, String resource, String id) {
        // The id and type attributes go on the outer iq element; the auth query itself is a child
        // element added below.
        setAttribute("id", id);
        setAttribute("type", "set");
        ResponseParser query = new ResponseParser("query", null, null);
        query.setAttribute("xmlns", "jabber:iq:auth");
        addChild(query);
        // A null username or password leaves that element out entirely; the resource element is
        // always added, and elements keep this order.
        if ((username != null)) {
            ResponseParser username_tag = new ResponseParser("username", null, null);
            username_tag.setText(username);
            query.addChild(username_tag);
        }
        if ((password != null)) {
            ResponseParser password_tag = new ResponseParser("password", null, null);
            password_tag.setText(password);
            query.addChild(password_tag);
        }
        ResponseParser resource_tag = new ResponseParser("resource", null, null);
        resource_tag.setText(resource);
        query.addChild(resource_tag);
    }

    /**
     * Always iq, whatever fields the constructor was given.
     */
    public String getTagName() {
        return "iq";
    }
}

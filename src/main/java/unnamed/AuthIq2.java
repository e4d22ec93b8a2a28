/*
 * Builds an iq stanza of type "set" for the jabber:iq:auth namespace as an element tree. A single
 * query child holds username and password elements, each added only when its argument is non-null,
 * and a resource element that is always added. getTagName supplies "iq" as this element's name,
 * since the superclass constructor is called without a name.
 */
package unnamed;

import calrarel.CalraRel;

public final class AuthIq2 extends XmlElement3 {
    static {
        CalraRel.classLoaded( "pn" );
    }

    public AuthIq2( String username, String password, String resource, String id ) {
        super();

        setAttribute( "id", id );
        setAttribute( "type", "set" );

        XmlElement3 query = new XmlElement3( "query", null, null );
        query.setAttribute( "xmlns", "jabber:iq:auth" );
        this.addChild( query );

        if( username != null ) {
            XmlElement3 usernameEl = new XmlElement3( "username", null, null );
            usernameEl.appendText( username );
            query.addChild( usernameEl );
        }

        if( password != null ) {
            XmlElement3 passwordEl = new XmlElement3( "password", null, null );
            passwordEl.appendText( password );
            query.addChild( passwordEl );
        }

        // Resource is appended even when null, unlike username and password, so the query always
        // ends with a resource element.
        XmlElement3 resourceEl = new XmlElement3( "resource", null, null );
        resourceEl.appendText( resource );
        query.addChild( resourceEl );
    }

    public final String getTagName() {
        return "iq";
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded( "pn" );
    }

    public static void staticSuperCleaningRoutine() {}
}

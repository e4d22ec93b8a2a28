/*
 * Splits a JID string into lowercase parts: bare JID, resource, domain and a display name. It
 * flags the contact as a conference when the domain contains "conference".
 */
package unnamed;

import calrarel.CalraRel;

public final class Contact 
{
    public String bareJid;
    String resource;
    private String domain;
    public String name;
    public boolean isConference;

    static
    {
        CalraRel.classLoaded("bg");
    }
    
    public Contact(String jid)
    {
        name = null;
        isConference = false;
        int i;
        String s1 = jid;
        s1 = s1.toLowerCase();
        i = s1.indexOf("/");
        if(i != -1)
        {
            bareJid = s1.substring(0, i);
            resource = s1.substring(i + 1);
        } else
        {
            bareJid = s1;
        }
        
        i = bareJid.indexOf("@");
        
        if(i != -1)
        {
            domain = bareJid.substring(i + 1);
            
            if(domain.indexOf("conference") != -1) 
            	isConference = true;
            
            name = bareJid.substring(0, i);
        } 
        else
        if(bareJid.indexOf('.') != -1)
        {
            // Without '@', the name is the text before the first dot, so "chat.server" yields
            // "chat".
            name = bareJid.substring(0, bareJid.indexOf('.'));
        } 
        else
        {
            name = bareJid;
        }
    }

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("bg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}


}

/*
 * Account form with nickname and password fields. Request type 0 adds a remember choice and a
 * Login command; any other type gets an OK command. Login validates the input, stores it in
 * AccountStore with the remember flag, saves it and starts the pinger. OK stores the raw text and
 * hands the type to SmsSender. The constructor shows the form itself.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import calrarel.CalraRel;

public final class Request extends Form implements CommandListener2
{
    private TextField nicknameField;
    private TextField passwordField;
    private DropdownItem rememberChoice;
    private int loginMode;

    static
    {
        CalraRel.classLoaded("be");
    }
    
    public Request(String s, int requestType, int []i)
    {
      super(s, false, false, i);
      nicknameField = new TextField("Nickname:", content.getWidth() - 20, true, 32);
      // The nickname field is filled from AccountStore.accountId and the password field from
      // AccountStore.accountName, the same fields that Login and OK write back.
      nicknameField.setText(AccountStore.accountId);
      content.addItem(nicknameField);
      passwordField = new TextField("Password:", content.getWidth() - 20, true, 32);
      passwordField.masked = true;
      passwordField.setText(AccountStore.accountName);
      content.addItem(passwordField);
      toolbar.setValue("Back");
      toolbar.setListener(this);
      if(requestType == 0)
      {
          rememberChoice = new DropdownItem("Remember:", content.getWidth() - 20);
          rememberChoice.addChoice("Remember");
          rememberChoice.addChoice("Don't remember");
          // Index 1 ("Don't remember") is the default; index 0 is preselected only when
          // AccountStore.loggedIn is set.
          int c = 1;
          if(AccountStore.loggedIn)  c = 0;
          rememberChoice.select(c);
          content.addItem(rememberChoice);
      }
      loginMode = requestType;
      if(requestType == 0)
          toolbar.setCaption("Login");
       else
          toolbar.setCaption("OK");
       Buzzme.showScreen(this);
    }

    public final void onCommand(Widget component, String command)
    {
        if("Back".equals(command))
        {
        	  new MainScreen();
            
        } else
        if("Login".equals(command))
        {
            // Only the nickname is trimmed; the password is taken as typed, so a password of
            // spaces still counts as filled.
            String s1 = nicknameField.getText().trim();
            String s2 = passwordField.getText();
            if(s1.length() == 0 || s2.length() == 0)
            {
                Buzzme.showScreen(new MessageDialog("Login Error", "Please fill Nickname and Password Field", this));
                return;
            }
           
            boolean flag = false;
            
            // Nicknames may only hold letters, digits and '_'
            for(int i = 0; i < s1.length(); i++)
            {
            	char c = s1.charAt(i);
                if((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9') && c != '_')
                {
                    flag = true;
                    break;
                }
            }
            
           
            if(flag)
            {
                Buzzme.showScreen(new MessageDialog("Login Error", "Nickname must not contains any character beside a-z or A-Z or _", this));
                return;
            }
        
            Buzzme.showScreen(WaitDialog.showWithTimeout("Ask server status", true));
            // The nickname is stored lowercased, so "Bob_1" is saved as "bob_1".
            AccountStore.accountId = s1.toLowerCase();
            AccountStore.accountName = s2;
        
            boolean checkRemember = false;
            // rememberChoice exists here because the Login caption is set only for request type 0,
            // which also builds the choice.
            if(rememberChoice.getSelectedIndex() == 0)  
                checkRemember = true;
            AccountStore.loggedIn = checkRemember;
            AccountStore.saveAccount();
            
            ChatClient2.getInstance().startPinger();
            
        } else
        if("OK".equals(command))
        {
            // Unlike Login, OK stores both fields untrimmed and unchecked.
            AccountStore.accountId = nicknameField.getText();
            AccountStore.accountName = passwordField.getText();
            new SmsSender(loginMode);
        } else
        if("Delete".equals(command))
        {
            // Delete removes one character from the selected list item, and only when that item is
            // an InputField.
            int i = (content).selectedIndex;
            if(content.getItem(i) instanceof InputField)
               ((InputField)content.getItem(i)).backspace();
            
            
        }
    }
    
	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("be");
	}

	public static void staticSuperCleaningRoutine()
    {

    }
}

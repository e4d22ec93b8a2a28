/*
 * Builds the main menu form from framed, image-labelled entries and sends every toolbar and menu
 * command through one string dispatch in onCommand. Sub-forms for settings, help and invite are
 * built on demand with this screen as their toolbar listener, so their Save, Back, OK and Delete
 * commands come back here. Save must follow Setting, and OK and Delete must follow Invite, because
 * they read fields those branches assign.
 */
package unnamed;

import com.dream.buzzme2.Buzzme;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * This class runs the main screen of BuzzMe.
 */
public final class MainScreen extends Form
implements CommandListener2 {

    /** The phone number input of the invite screen */
    private TextField input;
    
    /** The control for the sound enable/disable */
    private DropdownItem soundChoice;
    
    /** The volume selector */
    private RatingSlider soundSlider;

    static {
        // Reports class loading under the tag "at"; staticClinitSuperClone repeats the same call
        // on demand.
        CalraRel.classLoaded("at");
    }
        
    /** This constructor creates the main screen */
    MainScreen() {
        super("BuzMe", true);
        
        // adds items to the item list
        try {
            // Each entry is 20 pixels narrower than the content area; an IOException from any
            // image stops adding the remaining entries and is only printed.
            content.addItem(new FramedItem("Login", 
                    CalraRel.createImage("/login.png", "at"), 
                    content.getWidth() - 20, 2, AccountStore.yellowColors));
            // The menu holds Register only when no account store is available.
            if (!AccountStore.storeAvailable)
                content.addItem(new FramedItem("Register", 
                        CalraRel.createImage("/register.png", "at"), 
                        content.getWidth() - 20, 2, AccountStore.coolColors));
            content.addItem(new FramedItem("Tambah Point", 
                    CalraRel.createImage("/tambahpoint.png", "at"), 
                    content.getWidth() - 20, 2, AccountStore.lavenderColors));
            content.addItem(new FramedItem("Perpanjang", 
                    CalraRel.createImage("/upgrade.png", "at"), 
                    content.getWidth() - 20, 2, AccountStore.blueColors));
            content.addItem(new FramedItem("Invite", 
                    CalraRel.createImage("/invitefriend.png", "at"), 
                    content.getWidth() - 20, 2, AccountStore.greenColors));
            content.addItem(new FramedItem("Help", 
                    CalraRel.createImage("/help.png", "at"), 
                    content.getWidth() - 20, 2, AccountStore.purpleColors));
        } catch (IOException e) {e.printStackTrace();}

        // adds the command list
        toolbar.setValue("Exit");
        // The toolbar's Exit and Select labels reach onCommand as cmd strings through the listener
        // set next.
        toolbar.setCaption("Select");
        toolbar.setListener(this);
        
        // sets the scroll item manager
        content.scrollBar = this;
                
        // show this menu
        Buzzme.showScreen(this);
    }

    /**
     * This method responds to the user inputs.
     */
    public final void onCommand(Widget w, String cmd) {

	// Ends the MIDlet through notifyDestroyed; nothing is saved first.
	if ("Exit".equals(cmd)) {
	    Buzzme.instance.notifyDestroyed();
	    return;
	}
        
	if ("Select".equals(cmd)) {
	    // Re-enters onCommand with the selected entry's text, so highlighting Help turns Select
	    // into the Help branch; content must be a ValueList or the cast fails.
	    onCommand(content, ((ValueList)content).textAt(content.selectedIndex));
	    return;
	}

        if ("Login".equals(cmd)) {
            // The Request is built only for its effects and not kept; the numeric argument differs
            // per entry.
            new Request("LOGIN", 0, AccountStore.yellowColors);
            return;
        }
        
        if ("Register".equals(cmd)) {
            // Registration starts by replacing Buzzme.messageHandler rather than showing a form
            // here.
            Buzzme.messageHandler = new RegistrationScreen();
            return;
        }
            
        if ("Tambah Point".equals(cmd)) {
            new Request("TAMBAH POINT", 5, 
                    AccountStore.lavenderColors);
            return;
        }
            
        if ("Perpanjang".equals(cmd)) {
            new Request("PERPANJANG", 1, AccountStore.blueColors);
            return;
        }
        
        if ("Setting".equals(cmd)) {
            Form f = new Form("SETTING", false, false, AccountStore.softColors);
            soundChoice = new DropdownItem("Sound Setting:", f.content.getWidth() - 20);
            soundChoice.addChoice("Sound On");
            soundChoice.addChoice("Sound Off");
            f.content.addItem(soundChoice);
            
            soundSlider = new RatingSlider(f.content.getWidth() - 20);
            // The slider starts at AccountStore.maxRating, while Save stores value times ten, so a
            // slider value of 3 is saved as 30.
            soundSlider.setValue(AccountStore.maxRating);
            f.content.addItem(soundSlider);
            
            f.toolbar.setListener(this);
            f.toolbar.setValue("Save");
            Buzzme.showScreen(f);
            return;
        }
        
        if ("Help".equals(cmd)) {
            Form f = new Form("HELP", false, true, AccountStore.purpleColors);
            f.content.addItem(new TextLabel(
                    "Untuk mulai mengakses BuzzMe pilih Login. Untuk menambah point kamu pilih Tambah Point. Point digunakan untuk melihat profile user lain (50 poin), melihat foto (50 poin per foto), invite offline user (50 point). Untuk mengundang teman kamu yang belum memiliki aplikasi BuzzMe pilih Invite.",
                    null, f.content.getWidth() - 20, f.content.getWidth() - 20, null, null, 0));
            f.toolbar.setListener(this);
            f.toolbar.setValue("Back");
            Buzzme.showScreen(f);
            return;
        }        
        
	if ("Back".equals(cmd)) {
	    Buzzme.showScreen(this);
	    return;
	}
        
	if ("Save".equals(cmd)) {
            // Sound is enabled only when choice index 0, Sound On, is selected.
            AccountStore.setSoundEnabled(
                    soundChoice.getSelectedIndex() == 0, soundSlider.value * 10);
	    Buzzme.showScreen(this);
	    return;
	}
        
	if ("Invite".equals(cmd)) {
	    Form f = new Form("Invite", false, false);
	    // Each Invite builds a fresh form and text box, replacing any earlier input, so previously
	    // typed digits are dropped.
	    input = new TextBoxField("Nomor:", f.content.getWidth() - 20, true, 20, f);
	    f.content.addItem(input);
            f.toolbar.setValue("Back");
	    f.toolbar.setCaption("OK");
	    f.toolbar.setListener((CommandListener2) this);
	    Buzzme.showScreen(f);
	    return;
	}
        
	if ("OK".equals(cmd)) {
	    String num = input.getText();
            // The typed number is used both as the recipient and inside the confirmation text
            // passed to SmsSender.
            new SmsSender("Yuks seru-seruan chatting. Caranya ketik BUZZME kirim ke 1234 (Rp5000/bln).Tarif SMS berlaku spt biasa.", num, num + " telah kamu ajak untuk menggunakan Buzzme", this);
	    return;
	}
	if ("Delete".equals(cmd)) {
	    input.backspace();
	    return;
	}
        
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("at");
    }

    public static void staticSuperCleaningRoutine() {
    }
    
}

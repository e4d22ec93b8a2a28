package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class BaseForm2 extends Screen2 {
    public ScrollList3 itemList;
    public CommandMenu commandBar;
    private ButtonItem titleBar;

    static {
        CalraRel.classLoaded("ni");
    }

    public BaseForm2(String title, boolean grouped) {
        this(title, grouped, false);
    }

    public BaseForm2(String title, boolean grouped, boolean wrap) {
        this(title, grouped, wrap, new int[] { 16753408, 16760320, 16765542 });
    }

    public BaseForm2(String title, boolean grouped, boolean wrap, int[] colors) {
        this.commandBar = new CommandMenu(this.width);
        this.commandBar.setListener(this);
        this.commandBar.setPosition(0, this.height - this.commandBar.getHeight());
        this.titleBar = new ButtonItem(title, null, this.width, 1, colors);
        this.titleBar.setPosition(0, 0);
        int listHeight = this.height - this.titleBar.getHeight() - this.commandBar.getHeight();
        if (grouped) {
            this.itemList = new OptionGroup(this.width, listHeight);
        } else {
            this.itemList = new ScrollList3(this.width, listHeight, wrap);
        }
        this.itemList.setListener(this);
        this.itemList.setPosition(0, this.titleBar.getHeight());
    }

    public boolean tick() {
        return this.itemList.update() | this.commandBar.update();
    }

    public void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, this.width, this.height);
        this.titleBar.paint(g);
        this.itemList.paint(g);
        this.commandBar.paint(g);
    }

    public void onKey(int key, int type) {
        if (!this.commandBar.optionsOpen) {
            this.itemList.handleKey(key, type);
        }
        this.commandBar.handleKey(key, type);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ni");
    }

    public static void staticSuperCleaningRoutine() {
    }
}

package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public class BaseForm extends Component {
	public Button commandBar;
	public ScrollList2 list;
	private ChoiceRow titleBar;

	static {
		CalraRel.classLoaded("jq");
	}

	public BaseForm(String title, boolean selectMode) {
		this(title, selectMode, false);
	}

	public BaseForm(String title, boolean selectMode, boolean keyScrolls) {
		this(title, selectMode, keyScrolls, new int[] { 0xed7500, 0xffbe00, 0xffd266 });
	}

	public BaseForm(String title, boolean selectMode, boolean keyScrolls, int[] colors) {
		this.commandBar = new Button(this.width);
		this.titleBar = new ChoiceRow(title, null, this.width, 1, colors);
		this.titleBar.setPosition(0, 0);
		this.commandBar.setPosition(0, this.height - this.commandBar.getHeight());
		int listHeight = this.height - this.titleBar.getHeight() - this.commandBar.getHeight();
		if (selectMode) {
			this.list = new OptionField(this.width, listHeight);
		} else {
			this.list = new ScrollList2(this.width, listHeight, keyScrolls);
		}
		this.list.setOwner(this);
		this.commandBar.setOwner(this);
		this.list.setPosition(0, this.titleBar.getHeight());
	}

	public boolean animate() {
		return this.list.needsUpdate() | this.commandBar.needsUpdate();
	}

	public void paint(Graphics graphics) {
		if (!this.commandBar.focused) {
			this.titleBar.paint(graphics);
			this.list.paint(graphics);
		}
		this.commandBar.paint(graphics);
	}

	public void handleKey(int keyCode, int gameAction) {
		if (!this.commandBar.focused) {
			this.list.handleKey(keyCode, gameAction);
		}
		this.commandBar.handleKey(keyCode, gameAction);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jq");
	}

	public static void staticSuperCleaningRoutine() {
	}
}

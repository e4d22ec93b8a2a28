/*
 * Builds a help menu of eight titled entries and answers its soft-key commands. The constructor
 * fills the list, labels the keys and shows the screen at once. onCommand then either returns to
 * the stored previous screen or opens a dialog whose title and body are chosen by the list's
 * selected index. The entries and the switch cases must stay in the same order, since the index
 * alone links them.
 */
package unnamed;

import com.dream.buzzme2.BuzzmeLegacy;

import calrarel.CalraRel;

public final class HelpScreen extends BaseForm2 implements CommandListener4 {
    /**
     * Screen restored by the Back command; it comes from the second constructor argument.
     */
    private MainMenu2 previousScreen;

    public HelpScreen(MainMenu2 rosterScreen2, MainMenu2 rosterScreen) {
        super("Help", true, false, AppData.midnightColors);

        this.previousScreen = rosterScreen;
        // One box instance, 10 pixels narrower than the form, is shared as the background of every
        // entry below; the items themselves are 20 pixels narrower.
        RoundedBox3 box = new RoundedBox3(this.width - 10, 0, 5, 5);
        box.setColor(AppData.amberColors);
        // The order here defines the indices 0 to 7 that onCommand switches on.
        this.itemList.addItem(new TitledItem2("Registrasi", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Sistem Poin", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Invite", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Chatting", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Blog", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Photo", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Selebritis", null, null, box, null, this.width - 20));
        this.itemList.addItem(new TitledItem2("Tarif", null, null, box, null, this.width - 20));
        // The left key reads Back and the right key Select; these exact strings are what onCommand
        // compares against.
        this.commandBar.setTitle("Back");
        this.commandBar.setRightLabel("Select");
        this.commandBar.setHandler(this);
        // Registers this screen as the list's listener too, in addition to the command bar
        // handler.
        this.itemList.listener2 = this;
        BuzzmeLegacy.showScreen(this);
    }

    public final void onCommand(Component2 component, String c) {
        // Back shows the stored screen without creating a new one.
        if ("Back".equals(c)) {
            BuzzmeLegacy.showScreen(this.previousScreen);
            return;
        }
        if ("Select".equals(c)) {
            String title = null;
            String body = null;
            // Index 7, the last entry, and any index outside 0 to 6 fall to the default case,
            // which shows the tariff text.
            switch (this.itemList.selectedIndex) {
                case 0: {
                    title = "Registrasi";
                    body = "Setelah kamu men-download aplikasi, kamu harus register terlebih dahulu dengan memasukkan nickname dan password yang kamu inginkan dan mengisi biodata. i-room menggunakan sistem berlangganan yang berfungsi sebagai masa aktif nickname kamu. Setelah melakukan register kamu berhak mendapatkan masa aktif selama 30 hari.";
                    break;
                }
                case 1: {
                    title = "Sistem Poin";
                    body = "Dengan Rp. 5000,- + ppn kamu akan mendapatkan poin sebanyak 500 poin. Poin digunakan untuk melihat profile user lain (50 poin), foto pengguna lain (50 poin), dan invite temanmu secara offline (50 poin). Untuk mengetahui poin kamu, kamu tinggal klik cek poin.";
                    break;
                }
                case 2: {
                    title = "Invite";
                    body = "Kamu bisa mengajak teman / kerabat kamu untuk bergabung di i-room. Caranya pilih Invite kemudian masukkan nickname kamu dan nomer hp teman / kerabat yang kamu undang. Teman / kerabat kamu akan menerima SMS yang berisi cara men-download i-room.";
                    break;
                }
                case 3: {
                    title = "Chatting";
                    body = "Selain kamu bisa chatting berdua saja dengan teman kamu, kamu juga bisa chatting di room. Bila kamu menjadi host dari suatu room, kamu dapat menentukan topik apa yang ingin dibicarakan, jumlah orang dalam room tersebut, dan juga kamu punya hak untuk melarang (ban) dan mengusir (kick) user lain ke dalam room.";
                    break;
                }
                case 4: {
                    title = "Blog";
                    body = "Di blog, kamu bebas untuk meng-ekpresikan diri dalam tulisan dan kamu juga bisa memasukkan foto. Bila HP kamu mendukung, kamu dapat langsung memasukkan foto. Bila tidak, kamu bisa memasukkan photo melalui website";
                    break;
                }
                case 5: {
                    title = "Photo";
                    body = "Kamu bisa meng-upload photo langsung dari HP kamu. Bila kamu tidak dapat meng-upload foto dari HP, jangan kecewa dulu. Kamu masih bisa memasukkan lewat website.";

                    break;
                }
                case 6: {
                    title = "Selebritis";
                    body = "Untuk ngobrol dengan artis kesayangan kamu, masuk ke menu celebrities dan nikmati ngobrol sepuasanya, liat profile dan photo artis kesayangan kamu.";

                    break;
                }
                default: {
                    title = "Tarif";
                    body = "Tariff berlangganan i-room adalah Rp. 5.000 / bulan, dengan kapasitas blog dengan 5 foto. Untuk poin, Rp. 5.000, kamu akan mendapatkan 500 poin. Note: Harga belum termasuk PPN.";

                }
            }

            // A fresh dialog is built for each selection, with this screen passed to it alongside
            // the chosen title and body.
            BuzzmeLegacy.showScreen(new Dialog(title, body, this));
            return;
        }

        // Any other command string is treated as Select by calling this method again with that
        // label; the recursion ends because the Select branch returns.
        this.onCommand(null, "Select");
    }

    static {
        CalraRel.classLoaded("nt");
    }

    /**
     * Repeats the classLoaded call made by the static initializer, with the same tag.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nt");
    }

    public static void staticSuperCleaningRoutine() {

    }
}

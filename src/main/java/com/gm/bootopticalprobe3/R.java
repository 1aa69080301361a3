package com.gm.bootopticalprobe3;

public final class R {

    public static final class anim {
        public static int fade_in = 0x7f01001c;
        public static int fade_out = 0x7f01001d;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 0x7f050021;
        public static int blue_100 = 0x7f050022;
        public static int blue_200 = 0x7f050023;
        public static int blue_300 = 0x7f050024;
        public static int blue_400 = 0x7f050025;
        public static int blue_50 = 0x7f050026;
        public static int blue_500 = 0x7f050027;
        public static int blue_600 = 0x7f050028;
        public static int blue_700 = 0x7f050029;
        public static int blue_800 = 0x7f05002a;
        public static int blue_900 = 0x7f05002b;
        public static int blue_A100 = 0x7f05002c;
        public static int blue_A200 = 0x7f05002d;
        public static int blue_A400 = 0x7f05002e;
        public static int blue_A700 = 0x7f05002f;
        public static int green_100 = 0x7f05006c;
        public static int green_200 = 0x7f05006d;
        public static int green_300 = 0x7f05006e;
        public static int green_400 = 0x7f05006f;
        public static int green_50 = 0x7f050070;
        public static int green_500 = 0x7f050071;
        public static int green_600 = 0x7f050072;
        public static int green_700 = 0x7f050073;
        public static int green_800 = 0x7f050074;
        public static int green_900 = 0x7f050075;
        public static int grey_100 = 0x7f050076;
        public static int grey_1000 = 0x7f050077;
        public static int grey_200 = 0x7f050078;
        public static int grey_25 = 0x7f050079;
        public static int grey_250 = 0x7f05007a;
        public static int grey_300 = 0x7f05007b;
        public static int grey_400 = 0x7f05007c;
        public static int grey_50 = 0x7f05007d;
        public static int grey_500 = 0x7f05007e;
        public static int grey_600 = 0x7f05007f;
        public static int grey_700 = 0x7f050080;
        public static int grey_800 = 0x7f050081;
        public static int grey_900 = 0x7f050082;
        public static int purple_200 = 0x7f05031d;
        public static int purple_500 = 0x7f05031e;
        public static int purple_700 = 0x7f05031f;
        public static int red_100 = 0x7f050320;
        public static int red_200 = 0x7f050321;
        public static int red_300 = 0x7f050322;
        public static int red_400 = 0x7f050323;
        public static int red_50 = 0x7f050324;
        public static int red_500 = 0x7f050325;
        public static int red_600 = 0x7f050326;
        public static int red_700 = 0x7f050327;
        public static int red_800 = 0x7f050328;
        public static int red_900 = 0x7f050329;
        public static int teal_200 = 0x7f050336;
        public static int teal_700 = 0x7f050337;
        public static int white = 0x7f05033c;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 0x7f060051;
        public static int activity_vertical_margin = 0x7f060052;
        public static int fab_margin = 0x7f060092;
        public static int nav_header_height = 0x7f06030f;
        public static int nav_header_vertical_spacing = 0x7f060310;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int baseline_bluetooth_connected_36 = 0x7f07007a;
        public static int baseline_command_36 = 0x7f07007b;
        public static int baseline_firmware_36 = 0x7f07007c;
        public static int baseline_refresh_24 = 0x7f07007d;
        public static int baseline_settings_36 = 0x7f07007e;
        public static int bg_toast = 0x7f07007f;
        public static int bg_toast_green = 0x7f070080;
        public static int bg_toast_red = 0x7f070081;
        public static int bg_toast_yellow = 0x7f070082;
        public static int bottom_focus = 0x7f070083;
        public static int ic_launcher_background = 0x7f07009b;
        public static int ic_launcher_foreground = 0x7f07009c;
        public static int ic_menu_about = 0x7f0700a0;
        public static int ic_menu_camera = 0x7f0700a1;
        public static int ic_menu_command = 0x7f0700a2;
        public static int ic_menu_exit = 0x7f0700a3;
        public static int ic_menu_firmware = 0x7f0700a4;
        public static int ic_menu_gallery = 0x7f0700a5;
        public static int ic_menu_slideshow = 0x7f0700a6;
        public static int layout_border = 0x7f0700ad;
        public static int layout_border_blue = 0x7f0700ae;
        public static int layout_border_green = 0x7f0700af;
        public static int layout_border_red = 0x7f0700b0;
        public static int main_button_normal = 0x7f0700bc;
        public static int main_button_select = 0x7f0700bd;
        public static int search_24 = 0x7f0700fb;
        public static int side_nav_bar = 0x7f0700fc;
        public static int splash_screen = 0x7f0700fd;

        private drawable() {
        }
    }

    public static final class id {
        public static int LinearLayoutM = 0x7f080006;
        public static int action_settings = 0x7f08004a;
        public static int app_bar_base = 0x7f08005a;
        public static int btnBoot = 0x7f08006e;
        public static int btnCancel = 0x7f08006f;
        public static int btnCommand = 0x7f080070;
        public static int btnConfig = 0x7f080071;
        public static int btnConnectBluetooth = 0x7f080072;
        public static int btnDisConnectBluetooth = 0x7f080073;
        public static int btnFirmware = 0x7f080074;
        public static int btnOK = 0x7f080075;
        public static int btnOpenFile = 0x7f080076;
        public static int btnReadCommand = 0x7f080077;
        public static int btnRefresh = 0x7f080078;
        public static int btnSelFrame = 0x7f080079;
        public static int btnWriteCommand = 0x7f08007a;
        public static int content_base = 0x7f08009a;
        public static int drawer_layout = 0x7f0800c1;
        public static int etCommandForWrite = 0x7f0800d1;
        public static int imageView = 0x7f0800fc;
        public static int imgSplash = 0x7f0800fd;
        public static int linearLayoutBTN = 0x7f080112;
        public static int llAbout = 0x7f080115;
        public static int llApp = 0x7f080116;
        public static int llBluetoothDevice = 0x7f080117;
        public static int llCommand = 0x7f080118;
        public static int llHexFile = 0x7f080119;
        public static int llParams = 0x7f08011a;
        public static int llPublisher = 0x7f08011b;
        public static int llRelDate = 0x7f08011c;
        public static int llTitle = 0x7f08011d;
        public static int llVersion = 0x7f08011e;
        public static int llWrite = 0x7f08011f;
        public static int lyBtns = 0x7f080122;
        public static int mobile_navigation = 0x7f080141;
        public static int nav_about = 0x7f080162;
        public static int nav_command = 0x7f080163;
        public static int nav_exit = 0x7f080165;
        public static int nav_firmware = 0x7f080166;
        public static int nav_home = 0x7f080167;
        public static int nav_host_fragment_content_base = 0x7f080169;
        public static int nav_view = 0x7f08016a;
        public static int progBoot = 0x7f0801a1;
        public static int rlCustomToast = 0x7f0801ad;
        public static int spBaudrate = 0x7f0801db;
        public static int spDataBit = 0x7f0801dc;
        public static int spParity = 0x7f0801dd;
        public static int spStopBit = 0x7f0801de;
        public static int spinnerCommands = 0x7f0801e1;
        public static int spinnerDevices = 0x7f0801e2;
        public static int spinnerParams = 0x7f0801e3;
        public static int textView = 0x7f08020e;
        public static int toolbar = 0x7f08021d;
        public static int tvFileInfo = 0x7f08022c;
        public static int tvFileName = 0x7f08022d;
        public static int tvPublisher = 0x7f08022e;
        public static int tvReadCommandValue = 0x7f08022f;
        public static int tvRelDate = 0x7f080230;
        public static int tvReleaseDate = 0x7f080231;
        public static int tvSoftName = 0x7f080232;
        public static int tvTitle = 0x7f080233;
        public static int tvVersion = 0x7f080234;
        public static int tv_toast_text = 0x7f080235;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 0x7f0b001c;
        public static int activity_base = 0x7f0b001d;
        public static int activity_splash = 0x7f0b001e;
        public static int app_bar_base = 0x7f0b0020;
        public static int command_buttons = 0x7f0b0021;
        public static int content_base = 0x7f0b0022;
        public static int custom_toast = 0x7f0b0024;
        public static int fragment_commands = 0x7f0b0034;
        public static int fragment_firmware = 0x7f0b0035;
        public static int fragment_home = 0x7f0b0036;
        public static int nav_header_base = 0x7f0b006d;
        public static int select_frame_dialog = 0x7f0b0077;
        public static int spinner_dropdown = 0x7f0b0078;

        private layout() {
        }
    }

    public static final class menu {
        public static int activity_base_drawer = 0x7f0d0000;
        public static int base = 0x7f0d0001;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0e0000;
        public static int ic_launcher_round = 0x7f0e0001;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation = 0x7f0f0000;

        private navigation() {
        }
    }

    public static final class string {
        public static int AboutApp = 0x7f110000;
        public static int AboutDate = 0x7f110001;
        public static int AboutPublisher = 0x7f110002;
        public static int AboutUS = 0x7f110003;
        public static int AboutUs_Des = 0x7f110004;
        public static int AboutVersion = 0x7f110005;
        public static int App_Des = 0x7f110006;
        public static int CustomToasTemp = 0x7f110007;
        public static int Exit = 0x7f110008;
        public static int ExitConfirm = 0x7f110009;
        public static int NotSure = 0x7f11000a;
        public static int Publisher = 0x7f11000b;
        public static int Publisher_Des = 0x7f11000c;
        public static int SelectFrame = 0x7f11000d;
        public static int Yes = 0x7f11000e;
        public static int about = 0x7f11002a;
        public static int action_settings = 0x7f11002b;
        public static int app_date = 0x7f11002d;
        public static int app_name = 0x7f11002e;
        public static int app_ver = 0x7f11002f;
        public static int baudrate = 0x7f110031;
        public static int cancel = 0x7f110043;
        public static int command = 0x7f11004b;
        public static int command_start = 0x7f11004c;
        public static int config = 0x7f11004d;
        public static int connect = 0x7f11004e;
        public static int connection = 0x7f11004f;
        public static int databit = 0x7f110050;
        public static int device_response = 0x7f110073;
        public static int disconnect = 0x7f110075;
        public static int exit = 0x7f110079;
        public static int firmware = 0x7f11007e;
        public static int menu_command = 0x7f1100ab;
        public static int menu_firmware = 0x7f1100ac;
        public static int menu_home = 0x7f1100ad;
        public static int msg_bluetooth_access = 0x7f1100ae;
        public static int msg_bluetooth_not_connected = 0x7f1100af;
        public static int nav_header_desc = 0x7f1100f0;
        public static int nav_header_subtitle = 0x7f1100f1;
        public static int nav_header_title = 0x7f1100f2;
        public static int navigation_drawer_close = 0x7f1100f3;
        public static int navigation_drawer_open = 0x7f1100f4;
        public static int ok = 0x7f1100f8;
        public static int open = 0x7f1100fa;
        public static int open_file = 0x7f1100fb;
        public static int parity = 0x7f1100fc;
        public static int read = 0x7f110104;
        public static int refresh = 0x7f110105;
        public static int select_boot_file = 0x7f11010b;
        public static int select_bt_title = 0x7f11010c;
        public static int select_command_type = 0x7f11010d;
        public static int set = 0x7f11010f;
        public static int set_boot_mode = 0x7f110110;
        public static int start_boot = 0x7f110114;
        public static int stopbit = 0x7f110116;
        public static int write = 0x7f110129;
        public static int write_command = 0x7f11012a;
        public static int your_device_name = 0x7f11012b;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_BootOpticalProbe3 = 0x7f120224;
        public static int Theme_BootOpticalProbe3_NoActionBar = 0x7f120225;
        public static int Theme_DrawerTest_AppBarOverlay = 0x7f12022c;
        public static int Theme_DrawerTest_PopupOverlay = 0x7f12022d;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f140000;
        public static int data_extraction_rules = 0x7f140001;

        private xml() {
        }
    }

    private R() {
    }
}

package com.calretec.kanzuliman;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ayah=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int blt=0x7f020002;
        public static final int box=0x7f020003;
        public static final int btn=0x7f020004;
        public static final int btn1=0x7f020005;
        public static final int btn2=0x7f020006;
        public static final int dwn=0x7f020007;
        public static final int ic_launcher=0x7f020008;
        public static final int juz=0x7f020009;
        public static final int main_head_btn=0x7f02000a;
        public static final int mbg=0x7f02000b;
        public static final int splash=0x7f02000c;
        public static final int sub_btn=0x7f02000d;
        public static final int surah=0x7f02000e;
        public static final int tab=0x7f02000f;
        public static final int up=0x7f020010;
        public static final int wheel_bg=0x7f020011;
        public static final int wheel_val=0x7f020012;
    }
    public static final class id {
        public static final int LinearLayout01=0x7f06002a;
        public static final int TableRow02=0x7f060027;
        public static final int TableRow03=0x7f060023;
        public static final int TextView01=0x7f060010;
        public static final int TextView02=0x7f060012;
        public static final int ayah=0x7f060008;
        public static final int btn_aya_done=0x7f060009;
        public static final int btn_ayah=0x7f06001e;
        public static final int btn_bookmark=0x7f06001f;
        public static final int btn_listen=0x7f06001b;
        public static final int btn_read=0x7f06001a;
        public static final int btn_read_eng=0x7f06001d;
        public static final int btn_read_urdu=0x7f06001c;
        public static final int btn_reset=0x7f06000b;
        public static final int btn_share=0x7f060028;
        public static final int btn_title=0x7f060019;
        public static final int juz=0x7f060006;
        public static final int juzlist=0x7f06000c;
        public static final int label=0x7f060000;
        public static final int lable2=0x7f060001;
        public static final int list_aya=0x7f060021;
        public static final int list_bookmarks=0x7f06000a;
        public static final int ll_main=0x7f060017;
        public static final int ll_main_content=0x7f060018;
        public static final int ll_splash=0x7f060029;
        public static final int scrollView1=0x7f060022;
        public static final int surah=0x7f060007;
        public static final int surahlist=0x7f06000e;
        public static final int tableRow1=0x7f060014;
        public static final int textView1=0x7f060002;
        public static final int textView2=0x7f060003;
        public static final int textView3=0x7f060004;
        public static final int textView4=0x7f060005;
        public static final int tv_aya=0x7f060016;
        public static final int tv_ayaID=0x7f060015;
        public static final int tv_ayaId=0x7f060013;
        public static final int tv_bookmarkName=0x7f06000f;
        public static final int tv_bookmarkedAyah1=0x7f060024;
        public static final int tv_bookmarkedAyah2=0x7f060025;
        public static final int tv_bookmarkedAyah3=0x7f060026;
        public static final int tv_suraId=0x7f060011;
        public static final int txt_ayahtitle=0x7f060020;
        public static final int txt_surah=0x7f06000d;
    }
    public static final class layout {
        public static final int answers=0x7f030000;
        public static final int aya=0x7f030001;
        public static final int bookmarks=0x7f030002;
        public static final int juz=0x7f030003;
        public static final int juz_to_surah=0x7f030004;
        public static final int layout_bookmark_list=0x7f030005;
        public static final int list_layout=0x7f030006;
        public static final int main=0x7f030007;
        public static final int read=0x7f030008;
        public static final int read_bookmark=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int surah=0x7f03000b;
        public static final int tab=0x7f03000c;
    }
    public static final class raw {
        public static final int juz=0x7f040000;
        public static final int surah=0x7f040001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int app_nm=0x7f050001;
    }
}

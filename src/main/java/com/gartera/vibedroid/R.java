package com.gartera.vibedroid;

public final class R {
    public static final class array {
        public static final int menuselect=0x7f050000;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int info=0x7f020001;
        public static final int monster4=0x7f020002;
        public static final int monster4dark=0x7f020003;
        public static final int monster_button=0x7f020004;
        public static final int monster_toggle=0x7f020005;
        public static final int monstericon=0x7f020006;
    }
    public static final class id {
        public static final int BANNER=0x7f040000;
        public static final int Button01=0x7f040007;
        public static final int IAB_BANNER=0x7f040002;
        public static final int IAB_LEADERBOARD=0x7f040003;
        public static final int IAB_MRECT=0x7f040001;
        public static final int ImageView01=0x7f040004;
        public static final int ScrollView01=0x7f040005;
        public static final int TextView01=0x7f040006;
        public static final int widget28=0x7f040008;
        public static final int widget29=0x7f04000e;
        public static final int four=0x7f040011;
        public static final int five=0x7f040012;
        public static final int seven=0x7f040013;
        public static final int ten=0x7f040014;
        public static final int menuHolder=0x7f040009;
        public static final int spinner=0x7f04000a;
        public static final int press=0x7f04000b;
        public static final int customedit=0x7f04000f;
        public static final int custominfo=0x7f040010;
        public static final int adsHolder=0x7f04000c;
        public static final int theAd=0x7f04000d;
    }
    public static final class layout {
        public static final int info_dialog=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class menu {
        public static final int menu_settings=0x7f070000;
    }
    public static final class string {
        public static final int alt_app_name=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int menu_prompt=0x7f060002;
    }
    public static final class styleable {
        /** Attributes that can be used with a com_google_ads_AdView.
             @see #com_google_ads_AdView_adSize
             @see #com_google_ads_AdView_adUnitId
           */
        public static final int[] com_google_ads_AdView={
            0x7f010000, 0x7f010001
        };
        /**
          <p>This symbol is the offset where the {@link R.attr#adSize}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.
         */
        public static final int com_google_ads_AdView_adSize=0;
        /**
          <p>This symbol is the offset where the {@link R.attr#adUnitId}
          attribute's value can be found in the {@link #com_google_ads_AdView} array.
         */
        public static final int com_google_ads_AdView_adUnitId=1;
    }
}

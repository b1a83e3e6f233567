/*
 * Holds fixed integer constants in the nested holder classes Id, Style, Layout and
 * ProgressViewAttrs; nothing is computed at runtime and no instance carries state. Within
 * ProgressViewAttrs, one array is paired with index constants that pick single entries out of it.
 */
package com.youdao.material;

public final class MaterialResources {

    /**
     * These are compile-time constants, so classes that use them copy the values in when they are
     * compiled; after a value here changes, those classes must be recompiled to see it.
     */
    public static final class Id {
        public static final int tv_loading = 2131231021;
        public static final int progress_wheel = 2131230933;
        public static final int title = 2131230998;
        public static final int message = 2131230911;
        public static final int buttonLayout = 2131230781;
        public static final int btn_p = 2131230779;
        public static final int btn_n = 2131230778;
        public static final int message_content_root = 2131230912;
        public static final int contentView = 2131230795;
        public static final int message_content_view = 2131230913;
        public static final int material_background = 2131230904;
    }

    public static final class Style {
        public static final int DialogTheme = 2131558577;
    }

    public static final class Layout {
        public static final int lv_material_dialog = 2131361855;
        public static final int lv_material_loading_dialog = 2131361856;
    }

    /**
     * Each WYProgressView_ index constant is a position in the WYProgressView array, running 0
     * through 9 in the same order as its ten entries; for example WYProgressView_matProg_rimColor
     * = 7 selects the eighth entry. Adding, removing or reordering array entries means renumbering
     * these indices to match.
     */
    public static final class ProgressViewAttrs {
        public static final int[] WYProgressView = new int[]{2130903272, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903281}; 
        public static final int WYProgressView_matProg_barColor = 0;
        public static final int WYProgressView_matProg_barSpinCycleTime = 1;
        public static final int WYProgressView_matProg_barWidth = 2;
        public static final int WYProgressView_matProg_circleRadius = 3;
        public static final int WYProgressView_matProg_fillRadius = 4;
        public static final int WYProgressView_matProg_linearProgress = 5;
        public static final int WYProgressView_matProg_progressIndeterminate = 6;
        public static final int WYProgressView_matProg_rimColor = 7;
        public static final int WYProgressView_matProg_rimWidth = 8;
        public static final int WYProgressView_matProg_spinSpeed = 9;
    }
}

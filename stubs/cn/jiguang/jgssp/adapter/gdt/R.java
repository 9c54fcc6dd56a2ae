// Stand-in for a class of the JG SSP gdt (Tencent GDT) adapter that the sources lack: its resources; its
// platform icon is the app's blank placeholder art.
package cn.jiguang.jgssp.adapter.gdt;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int adsuyi_gdt_platform_icon = com.pellerex.hst.R.drawable.clear;

        private drawable() {
        }
    }
}

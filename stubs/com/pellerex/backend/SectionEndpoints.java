// Part of the backend stand-in (see Backend): the home tab's sections (SectionFragment, SectionActivity).
package com.pellerex.backend;

final class SectionEndpoints {
    private SectionEndpoints() {
    }

    static void register(Backend backend) {
    }
}

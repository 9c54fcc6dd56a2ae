// Part of the backend stand-in (see Backend): the AI zone and its style filters (AiZoneFragment, FiltersWorkFragment).
package com.pellerex.backend;

final class AiZoneEndpoints {
    private AiZoneEndpoints() {
    }

    static void register(Backend backend) {
    }
}

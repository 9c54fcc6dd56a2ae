/*
 * Selects the matching tab, applies the config id, then scrolls the style list to the page that
 * holds it.
 */
package com.pellerex.hst.ui.module.home.fragment

internal class StyleFilterSelectedListener(private val fragment: AiZoneFragment) : (Int, Long) -> Unit {
    override fun invoke(tabPosition: Int, id: Long) {
        // Returns before any change when the fragment has no view binding.
        val binding = fragment.viewBinding() ?: return
        binding.tabLayout.getTabAt(tabPosition)?.select()
        fragment.applyConfigSelection(id)
        val configs = fragment.styles.get(index = fragment.stylesPageIndex).configs
        // Stops at the first match; for example, index 13 gives page 2. With no match, nothing
        // scrolls.
        run breaking@{
            configs.forEachIndexed { index, config ->
                if (config.id == id) {
                    // six configs per page
                    fragment.selectedStyleIndex = (index / 6.0).toInt()
                    binding.styleList.scrollToPosition(fragment.selectedStyleIndex)
                    fragment.updateDots()
                    return@breaking
                }
            }
        }
    }
}

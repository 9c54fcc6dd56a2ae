package com.pellerex.hst.ui.common.adapter

/** The advance contents of a package unlock: the same adapter as [PackageUnlockedAdapter]. */
typealias AdvanceContentsAdapter = PackageUnlockedAdapter

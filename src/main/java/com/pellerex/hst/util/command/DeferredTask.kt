package com.pellerex.hst.util.command

import com.pellerex.hst.util.binding.BindingCommand

/**
 * An action kept to be run later, when its view or owner executes it; a [BindingCommand], so a
 * layout can bind it as well. (util.task.DeferredTask's caller uses this class too.)
 */
class DeferredTask<T>(block: () -> Unit) : BindingCommand<T>(block)

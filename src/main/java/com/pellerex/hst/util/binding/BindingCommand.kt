package com.pellerex.hst.util.binding

import com.pellerex.hst.util.command.BindingAction

/**
 * What a view bound in a layout runs: an action without a parameter, or one that takes the value
 * the view hands over. (util.command.BindingCommand's callers use this class too.)
 */
open class BindingCommand<T> {

    private var action: BindingAction? = null
    private var consumer: CommandConsumer<T>? = null

    constructor(action: BindingAction) {
        this.action = action
    }

    constructor(consumer: CommandConsumer<T>) {
        this.consumer = consumer
    }

    constructor(block: () -> Unit) {
        this.action = BindingAction { block() }
    }

    /** Runs the action; a command made with a consumer gets null. */
    fun execute() {
        val a = action
        if (a != null) {
            a.call()
        } else {
            consumer?.call(null as T)
        }
    }

    /** Hands the value to the consumer; a command made with an action just runs it. */
    fun execute(parameter: T) {
        val c = consumer
        if (c != null) {
            c.call(parameter)
        } else {
            action?.call()
        }
    }
}

package com.pellerex.hst.util

import kotlinx.coroutines.CoroutineScope

// Coroutine body for execute: runs the given block and returns its result.
internal class ExecuteBody<T>(
    private val block: suspend () -> T
) : suspend (CoroutineScope) -> T {

    override suspend fun invoke(scope: CoroutineScope): T {
        return block()
    }
}

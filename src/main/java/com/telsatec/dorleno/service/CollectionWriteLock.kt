package com.telsatec.dorleno.service

import kotlinx.coroutines.sync.Mutex

/** Verrou global : un seul écrivain à la fois. */
object CollectionWriteLock {
    /**
     * Not reentrant: taking it again while held suspends forever.
     */
    val mutex = Mutex()
}

package sync

/** A lock that suspends its waiters; a cancelled waiter's lock is given back by its owner. */
typealias SuspendLock = kotlinx.coroutines.sync.Mutex

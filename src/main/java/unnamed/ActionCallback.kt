package unnamed

/** A callback that takes nothing and hands back a [T]; callers declare it as a plain lambda. */
typealias ActionCallback<T> = () -> T

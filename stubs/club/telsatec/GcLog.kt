// Stand-in for the maker's own logging library (club.telsatec), which is not published:
// only the members DorleNo calls, writing to the console.
package club.telsatec

object GcLog {
    fun d(tag: String, message: String) = println("D/$tag: $message")

    fun e(tag: String, message: String, throwable: Throwable? = null) {
        System.err.println("E/$tag: $message")
        throwable?.printStackTrace()
    }
}

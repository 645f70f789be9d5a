// Stand-in for the maker's own utility library (club.telsatec.utils), which is not published:
// only the members DorleNo calls.
package club.telsatec.utils

import com.telsatec.dorleno.CommonConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object GcAppInfo {
    /** The running program's version code. */
    val versionCode: Long? = CommonConfig.desktopVersionCode
}

val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

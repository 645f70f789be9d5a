package com.telsatec.dorleno

object CommonConfig {
    const val versionName = "3.0.41"
    const val versionCode = 241L
    
    // 分平台版本号
    const val desktopVersionCodeMac = 2414L      // macOS Desktop 版本号（独立）
    const val desktopVersionCodeWindows = 2415L  // Windows Desktop 版本号（独立）
    /**
     * Follows the macOS code, so it reads 2414 rather than the Windows 2415.
     */
    const val desktopVersionCode = desktopVersionCodeMac  // 默认使用 Mac 版本号
    const val webVersionCode = 2416L             // Web 端版本号（独立）
    const val versionCodeString = "241"
}

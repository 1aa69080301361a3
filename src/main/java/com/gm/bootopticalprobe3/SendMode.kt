/*
 * Enumerates the three send modes: BOOT_PROGRESS, BOOT and CONFIG.
 */
package com.gm.bootopticalprobe3

enum class SendMode {
    BOOT_PROGRESS,
    BOOT,
    CONFIG
}

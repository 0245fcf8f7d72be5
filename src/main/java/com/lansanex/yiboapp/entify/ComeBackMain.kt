package com.lansanex.yiboapp.entify

/**
 * Sticky event: the bet screen was opened from a scan-code login, so back returns to the main
 * screen.
 */
class ComeBackMain

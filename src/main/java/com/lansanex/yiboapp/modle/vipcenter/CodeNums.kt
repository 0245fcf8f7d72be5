package com.lansanex.yiboapp.modle.vipcenter

class CodeNums(val code: Int = 0)

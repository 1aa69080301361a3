package com.gm.bootopticalprobe3

/**
 * Plain mutable holder of five strings, with no validation or defaults.
 */
class Command (var Title: String , var Cmd: String , var ReadWriteMode: String , var Params: String , var ReadVal: String) {

}

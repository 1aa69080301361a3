/*
 * Mutable holder for a command's title, text, mode, parameters and read value.
 */
package com.gm.bootopticalprobe3

class Command (var title: String , var cmd: String , var readWriteMode: String , var params: String , var readVal: String) {

}

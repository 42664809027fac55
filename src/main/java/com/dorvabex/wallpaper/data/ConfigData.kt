/*
 * Immutable holder for four integer settings, with no logic of its own.
 */
package com.dorvabex.wallpaper.data

class ConfigData (val isHD:Int,
                  val mode:Int,
                  val version:Int,
                  val subMode : Int){
}

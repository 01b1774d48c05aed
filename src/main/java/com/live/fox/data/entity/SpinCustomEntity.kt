package com.live.fox.data.entity

import java.io.Serializable

/**
 * One custom entry of the room spin. Nothing in the app reads its fields; it travels inside
 * SpinContentConfigBean, so it is Serializable.
 */
class SpinCustomEntity : Serializable

/*
 * Serializable min/max bounds for roule count and price, plus the system's SpinCustomEntity list.
 */
package com.live.fox.data.entity

import java.io.Serializable

data class SpinContentConfigBean(
    val rouleNumMax: Int,
    val rouleNumMin: Int,
    val roulePriceMax: Int,
    val roulePriceMin: Int,
    val systemAllRouleContent: List<SpinCustomEntity>
):Serializable

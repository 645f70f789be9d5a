package com.telsatec.dorleno.database

import kotlinx.serialization.Serializable

// 分类设置项
@Serializable
data class CategorySetting(
    val category: String,   // 对应 category type（分类内容）
    val imagePrefix: String,
    val label: String,
    val title: String = "",
    val icon: String = "category"   // 自定义图标名
)

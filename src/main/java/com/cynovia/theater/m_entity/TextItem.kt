package com.cynovia.theater.m_entity

/** An entry of a settings list: the value to keep under tag. */
class TextItem(val tag: String?, val value: String?)

interface TextItemClickListener {
    fun click(item: TextItem)
}

package com.synoro.room

/**
 * Undoes the SQL escaping of single quotes (each ' written as '') in text read back from the
 * tables.
 */
fun getSingleQuotesDecode(value: String): String = value.replace("''", "'")

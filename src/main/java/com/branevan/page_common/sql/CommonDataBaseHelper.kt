/*
 * Base helper whose subclasses set tableName and fields. onCreate builds its statement from a
 * decoded prefix, the table name and the fields in parentheses, and onUpgrade runs a second
 * statement built from the name before calling onCreate again.
 */
package com.branevan.page_common.sql

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import unnamed.StringDecoder

abstract class CommonDataBaseHelper(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version) {

    /**
     * Must be set before the database is first opened, because SQLiteOpenHelper calls onCreate at
     * that point.
     */
    var tableName = ""
    var fields = ""

    override fun onCreate(db: SQLiteDatabase?) {
        val sql = "${StringDecoder.decode("")}${tableName}(${fields})"
        db?.execSQL(sql)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        val sql = "${StringDecoder.decode("")}${tableName}"
        db?.execSQL(sql)
        onCreate(db)
    }
}

package com.pellerex.hst.ui.widget;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 临时数据库辅助类
 */

public class TempDatabaseHelper extends android.database.sqlite.SQLiteOpenHelper {
    /**
     * 数据库名称
     */
    private static String databaseName="temp.db";
    /**
     * 数据库版本号
     */
    private static Integer databaseVersion=1;

    /**
     * 构造函数
     * @param context 上下文对象
     */
    public TempDatabaseHelper(Context context){
        // Opens temp.db at version 1; onCreate runs only when that database does not yet exist.
        super(context, databaseName, null, databaseVersion);
    }

    /**
     * 创建数据库表
     * 在数据库第一次创建时被调用
     * @param sqLiteDatabase 数据库实例
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // 创建 records 表，包含：
        // - id: 自增主键
        // - name: 文本字段，最大长度200
        sqLiteDatabase.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
    }

    /**
     * 数据库升级方法
     * 在数据库版本号升级时被调用
     *
     * @param sqLiteDatabase 数据库实例
     * @param oldVersion 旧版本号
     * @param newVersion 新版本号
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}

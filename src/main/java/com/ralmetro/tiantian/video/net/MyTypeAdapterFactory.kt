/*
 * Lets Gson read JSON nulls and numeric strings into String, Int, Long and Double fields without
 * failing, using empty or zero defaults instead. The factory matches the raw type Gson asks for
 * and returns a new adapter. For every other type it returns null, so Gson falls back to its own
 * adapters. Int, Long and Double here are the primitive Java classes, so boxed targets such as
 * Int? fields or List<Int> elements are not matched. Writing is plain: null is written as null and
 * other values as they are.
 */
package com.ralmetro.tiantian.video.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class MyTypeAdapterFactory:TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        return when(type.rawType) {
            String::class.java -> StringNullAdapter() as TypeAdapter<T>
            Int::class.java -> IntNullAdapter() as TypeAdapter<T>
            Long::class.java -> LongNullAdapter() as TypeAdapter<T>
            Double::class.java -> DoubleNullAdapter() as TypeAdapter<T>
            else -> null
        }
    }

    inner class DoubleNullAdapter : TypeAdapter<Double>() {
        override fun read(reader: JsonReader): Double {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                // A JSON null becomes 0.0, so callers cannot tell a missing number from a real
                // zero.
                return 0.0
            }
            // 后台有时把数字返回成字符串 安卓这边兼容处理成浮点型
            if (reader.peek() == JsonToken.STRING) {
                val str = reader.nextString()
                // An unparsable string such as "abc" or "" yields 0.0, while "3.5" yields 3.5.
                return str.toDoubleOrNull() ?: 0.0
            }
            return reader.nextDouble()
        }

        override fun write(writer: JsonWriter, value: Double?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }

    inner class IntNullAdapter:TypeAdapter<Int>() {
        override fun read(reader: JsonReader): Int {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return 0
            }
            // 后台有时把数字返回成字符串 安卓这边兼容处理成整形
            if (reader.peek() == JsonToken.STRING) {
                val str = reader.nextString()
                // toIntOrNull accepts only whole numbers in range: "42" gives 42, while "12.5",
                // "abc" or "99999999999" gives 0.
                return str.toIntOrNull() ?: 0
            }
            return reader.nextInt()
        }

        override fun write(writer: JsonWriter, value: Int?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }

    inner class LongNullAdapter:TypeAdapter<Long>() {
        override fun read(reader: JsonReader): Long {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return 0L
            }
            // 后台有时把数字返回成字符串 安卓这边兼容处理成整形
            if (reader.peek() == JsonToken.STRING) {
                val str = reader.nextString()
                // The same rule holds for Long: "9000000000" fits, but "1.0" gives 0L.
                return str.toLongOrNull() ?: 0L
            }
            return reader.nextLong()
        }

        override fun write(writer: JsonWriter, value: Long?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }



    class StringNullAdapter:TypeAdapter<String>() {
        override fun read(reader: JsonReader): String {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                // Null becomes an empty string, and nextString returns a JSON number in its text
                // form, so 12 is read as "12".
                return ""
            }
            return reader.nextString()
        }

        override fun write(writer: JsonWriter, value: String?) {
            if (value == null) {
                writer.nullValue()
                return
            }
            writer.value(value)
        }
    }
}

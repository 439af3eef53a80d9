package com.telnenix.sdk.data.remote.provider

import com.google.gson.annotations.SerializedName
import java.lang.reflect.Type
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Writes enum values in query and path parameters under their serialized name, as the JSON
 * bodies do, and under their constant name when they have none.
 */
class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, String>? =
        if (type is Class<*> && type.isEnum) Converter<Enum<*>, String> { serializedName(it) } else null

    companion object {
        @JvmStatic
        fun serializedName(value: Enum<*>): String =
            value.javaClass.getField(value.name).getAnnotation(SerializedName::class.java)?.value ?: value.name
    }
}

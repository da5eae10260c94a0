/*
 * Wraps a result of type T with a status, a numeric code, optional data, an exception and a
 * message; the private constructor leaves the three companion factories as the only way to build
 * one.
 */
package com.fenverio.data.model.vo

class Resource <out T : Any>private constructor(val status:Status, val code:Int, val data:T?, val exception:Exception?,  val message:String? = null){



    enum class Status{
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object Methods {

        fun <T : Any> success(data:T?):Resource<T>{
            return Resource<T>(Status.SUCCESS,200,data,null,null)
        }

        /**
         * Success always gets code 200 and loading always gets code 0, while error takes its code
         * from the caller.
         */
        fun <T :Any> error(exception:Exception?, data: T?,message:String? = null, code:Int):Resource<T>{
            return Resource<T>(Status.ERROR,code=code,data,exception,message)
        }

        fun <T:Any> loading(data:T?):Resource<T>{
            return Resource<T>(Status.LOADING,0,data,null,null)
        }

    }
}

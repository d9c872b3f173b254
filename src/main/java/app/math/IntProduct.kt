/*
 * Multiplies an array of integer dimensions into one count, then allocates a float buffer with
 * that many elements.
 */
package app.math

/**
 * 整数张量乘积
 */
class IntProduct(
    var values: IntArray
) {
    var productValue: Int = reduceProduct(values)
    var buffer: FloatArray = FloatArray(productValue)

    companion object {
        /** 对数组的值做乘积运算(可能会丢失精度) */
        fun reduceProduct(values: IntArray):Int{
            if (values.isEmpty()){
                throw UnsupportedOperationException("Empty array can't be reduced.")
            }
            // Starts from the first element, so a one-element array returns it unchanged; [2,3,4]
            // gives 6, then 24.
            var result = values[0]
            for (index in 1..values.size-1) {
                result *= values[index]
            }
           return result
        }
    }
}

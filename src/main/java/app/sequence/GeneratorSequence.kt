/*
 * Builds a lazy sequence that starts from seed and applies nextFunction to each previous element
 * until it returns null. Each iterator starts again from seed, so the sequence can be walked more
 * than once.
 */
package app.sequence

import java.util.NoSuchElementException

class GeneratorSequence<T: Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator() = object: Iterator<T> {
        // -2: not started, -1: next item pending, 0: exhausted, 1: item ready
        var state: Int = -2
        var current: T? = null

        // Seed runs only on the first computation; after that the previous element feeds
        // nextFunction.
        private fun computeNext() {
            current = when(state) {
                -2 -> seed()
                else -> nextFunction(current!!)
            }
            state = if (current != null) 1 else 0
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                computeNext()
            }
            return state == 1
        }

        override fun next(): T {
            if (state < 0) {
                computeNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = current!!;
            // Marks the element as consumed, so the next hasNext or next computes the following
            // one.
            state = -1;
            return result
        }
    }
}

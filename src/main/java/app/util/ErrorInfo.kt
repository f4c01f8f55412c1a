package app.util

/** A reply whose ret is not 200: ret as code, msg as message. */
class ErrorInfo(val code: Int, override val message: String) : RuntimeException(message)

package base

/** Marks a Retrofit interface of the content server (created by ApiClient). */
interface BaseService

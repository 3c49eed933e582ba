/**
 * The base of the string tables Ending0409 (English), Ending0410 (Italian) and Ending0419
 * (Russian); each fills a StringTable through its static init.
 */
abstract class Messages {
}

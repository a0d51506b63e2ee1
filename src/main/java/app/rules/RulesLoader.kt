/*
 * Turns a downloaded rules zip into the text of its rules.json and stores that text in the SDK
 * cache service. loadRules drives the flow: it writes the incoming stream to a zip file keyed by
 * the source, then readRules unpacks it with extractZip into a per-source temp directory and reads
 * rules.json, and the text is cached under the fixed name plus the source. A failed step ends the
 * flow early with its own RulesLoadResult status and no payload. Both helpers rely on cacheHelper
 * resolving the same paths for the same source, so loadRules must write the zip before readRules
 * runs.
 */
package app.rules

import app.network.cache.CachedResponse
import app.network.cache.Timestamp

import com.adobe.marketing.mobile.internal.util.h_2
import com.adobe.marketing.mobile.util.j_2
import com.adobe.marketing.mobile.util.l_2
import com.newrelic.agent.android.instrumentation.Instrumented

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.zip.ZipInputStream

import services.Log2
import services.SdkEnvironment

@Instrumented
class RulesLoader {
    private val TAG = "RulesLoader"
    /**
     * Fixed to "config.rules"; it serves both as the log source and as the first part of the cache
     * key used in loadRules.
     */
    private val rulesFileName: String
    private val cacheHelper: CacheDirectory

    init {
        val cacheDirectory = CacheDirectory()
        // The name is checked before it is assigned, so a rejected name stops construction with
        // IllegalArgumentException and no loader object is created.
        if (l_2.a("config.rules")) {
            throw IllegalArgumentException("Name cannot be null or empty")
        }
        this.rulesFileName = "config.rules"
        this.cacheHelper = cacheDirectory
    }


    /**
     * Returns a status plus the rules.json text, which is present only on SUCCESS. Checks run in
     * this order: a null stream gives NO_DATA; the source check or a failed temp directory gives
     * CANNOT_CREATE_TEMP_DIR; a failed zip write gives CANNOT_STORE_IN_TEMP_DIR; failed extraction
     * or reading gives ZIP_EXTRACTION_FAILED.
     */
    fun loadRules(
        source: String?,
        zipInputStream: InputStream?,
        responseHeaders: HashMap<String, String>?
    ): RulesLoadResult {
        if (zipInputStream == null) {
            Log2.error(TAG,rulesFileName,"Zip content stream is null")
            return RulesLoadResult(null, RulesLoadResult.LoadStatus.NO_DATA);
        }

        val ruleCacheErrorMessage = "Cannot access application cache directory to create temp dir."
        // source names both the temp directory and the zip file, so the flow stops here when l_2.a
        // rejects it, before any path is built from it.
        if (l_2.a(source)) {
            Log2.error(TAG, rulesFileName, ruleCacheErrorMessage)
            return RulesLoadResult(null, RulesLoadResult.LoadStatus.CANNOT_CREATE_TEMP_DIR);
        }

        val cacheDir = cacheHelper.tempDirectory(source);
        // mkdirs is tried only when the directory is missing, so a directory left from an earlier
        // run is reused as it is.
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            Log2.error("MobileCore", "RulesZipProcessingHelper", ruleCacheErrorMessage)
            Log2.error(TAG, rulesFileName, ruleCacheErrorMessage)
            return RulesLoadResult(null, RulesLoadResult.LoadStatus.CANNOT_CREATE_TEMP_DIR);
        }

        val rulesZipFile = cacheHelper.zipFile(source)
        // The incoming stream is passed to h_2.c together with the per-source zip path, and a
        // false result is treated as a failure to store the download.
        if (!h_2.c(rulesZipFile, zipInputStream)) {
            val storeCacheZipErrorMessage = "Cannot read response content into temp dir."

            Log2.error("MobileCore", "RulesZipProcessingHelper", storeCacheZipErrorMessage)
            Log2.error(TAG, rulesFileName, storeCacheZipErrorMessage)
            return RulesLoadResult(null, RulesLoadResult.LoadStatus.CANNOT_STORE_IN_TEMP_DIR);
        }

        // readRules finds the zip through the same source, so it must run only after the write
        // above has succeeded.
        val zipContentUnzipped = readRules(source);

        if (zipContentUnzipped == null) {
            val readRulesErrorMessage = "Failed to extract rules response zip into temp dir."
            Log2.error(TAG, rulesFileName, readRulesErrorMessage)
            // zipContentUnzipped is null on this branch, so the result carries no payload.
            return RulesLoadResult(zipContentUnzipped, RulesLoadResult.LoadStatus.ZIP_EXTRACTION_FAILED);
        }

        // The cached body is the extracted JSON re-encoded as UTF-8 bytes, not the original zip,
        // and it is stored with the caller's response headers.
        val cachedResponse = CachedResponse(
            ByteArrayInputStream(zipContentUnzipped.toByteArray(StandardCharsets.UTF_8)),
            Timestamp(null),
            responseHeaders
        )

        // Store the unzipped rules content in the cache service
        if (!SdkEnvironment.Holder.INSTANCE.cacheService.set(
                rulesFileName,
                source,
                cachedResponse
            )
        ) {
            // A failed cache write is only logged, and the method still returns SUCCESS with the
            // rules text, so the status does not show that caching failed.
            Log2.error(
                TAG,
                rulesFileName,
                "Could not cache rules from source %s",
                source
            )
        }

        // The temp directory is removed only on this path; each earlier return leaves whatever was
        // written for this source on disk.
        if (!l_2.a(source)) {
            cacheHelper.tempDirectory(source).deleteRecursively()
        }
        return RulesLoadResult(zipContentUnzipped, RulesLoadResult.LoadStatus.SUCCESS);
    }


//     This method will read rules zip file content, unzip it, read content of rules.json file into a String
//     and return it
//    @return content of rules.json file as a String, null if failed to extract rules json file

    private fun readRules(source: String?): String? {
        val rulesCacheZipDir = cacheHelper.tempDirectory(source);
        val rulesCacheZipFile = cacheHelper.zipFile(source);

        // extractZip writes into the same per-source directory that loadRules deletes after a
        // successful load.
        val success = extractZip(rulesCacheZipFile, rulesCacheZipDir)
        if (!success) {
            Log2.error(
                "MobileCore",
                "RulesZipProcessingHelper",
                "Failed to extract rules response zip into temp dir."
            )
            return null
        }

        // Only a rules.json at the top level of the extracted directory counts; subfolders of the
        // archive are not searched.
        val rulesJsonFile =
            File(rulesCacheZipDir.path + File.separator + "rules.json")
        if (!rulesJsonFile.exists()) {
            Log2.error(
                "MobileCore",
                "RulesZipProcessingHelper",
                "Extract rules directory does not contain a rules.json file."
            )
            return null
        }

        try {
            // use closes the stream on every exit, including the early return of the content from
            // inside the block.
            FileInputStream(rulesJsonFile).use { rulesJsonInputStream ->
                val rulesJsonContent = j_2.a(rulesJsonInputStream)
                // When j_2.a gives null, the error is logged and control falls through to the
                // final return null.
                if (rulesJsonContent != null) {
                    return rulesJsonContent
                } else {
                    Log2.error(
                        "MobileCore",
                        "RulesZipProcessingHelper",
                        "Null content from rules.json file."
                    )
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught here; any other exception thrown while reading propagates
            // to loadRules.
            Log2.error(
                "MobileCore",
                "RulesZipProcessingHelper",
                "Exception while processing rules from source %s",
                source
            )
        }

        return null
    }

    /**
     * Unpacks every entry of zipFile under outputDirectory and returns true only if every entry
     * was written. It returns false on a missing first entry, a rejected path, a failed folder
     * creation or write, or any exception.
     */
    private fun extractZip(
        zipFile: File,
        outputDirectory: File
    ): Boolean {
        val outputPath = outputDirectory.path
        //create output directory if it does not exist
        if (!outputDirectory.exists()) {
            // This uses mkdir, not mkdirs, so it fails when the parent of the output directory is
            // also missing.
            if (!outputDirectory.mkdir()) {
                Log2.error(
                    "MobileCore",
                    "FileUtils",
                    "Could not create the output directory $outputPath"
                )
                return false
            }
        }

        try {
            //open the zip file for extraction
            ZipInputStream(FileInputStream(zipFile)).use { zipInputStream ->
                // canonical path of the output directory, used to reject entries that point outside it
                val canonicalOutputPath =
                    outputDirectory.canonicalPath
                //start iterating over the entries in the zip file
                var zipEntry = zipInputStream.nextEntry
                // An archive that yields no first entry is reported as invalid instead of being
                // treated as an empty rule set.
                if (zipEntry == null) {
                    Log2.error(
                        "MobileCore",
                        "FileUtils",
                        "Zip file was invalid"
                    )
                    return false
                }

                var result = true
                // The loop stops at the first entry whose folder creation or write returns false,
                // and that false is returned after the loop.
                while (zipEntry != null && result) {
                    //build the file on disk
                    val file =
                        File(outputPath + File.separator + zipEntry.name)
                    // check that the canonical path of each file stays inside the output directory
                    val canonicalPath =
                        file.canonicalPath
                    // Example: with output /c/tmp, the entry ../x resolves to /c/x, which lacks
                    // the /c/tmp/ prefix and aborts extraction. An entry that names the directory
                    // itself also fails, because the trailing separator is required.
                    if (!canonicalPath.startsWith(canonicalOutputPath + File.separator)) {
                        Log2.error(
                            "MobileCore",
                            "FileUtils",
                            "The zip file contained an invalid path. " +
                                    "Verify that your zip file is formatted correctly and has not been tampered with."
                        )
                        return false
                    }

                    //if this entry represents a folder, make the folder
                    if (zipEntry.isDirectory) {
                        // An existing folder leaves result unchanged, so pre-created or repeated
                        // folder entries don't stop the loop.
                        if (!file.exists()) {
                            result = file.mkdirs()
                        }
                    } else {
                        //not a folder, so extract the file
                        //first make sure the parent folder exists
                        val parent = file.parentFile
                        // Parent folders are created here because a file entry can be reached
                        // before any directory entry for its folder has been processed.
                        if (parent == null || (!parent.exists() && !parent.mkdirs())) {
                            Log2.error(
                                "MobileCore",
                                "FileUtils",
                                "Could not extract the file " + file.absolutePath
                            )
                            return false
                        }

                        //open the file and write to it
                        result = h_2.c(file, zipInputStream)
                    }
                    // closeEntry skips any unread bytes of this entry before nextEntry moves on.
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                }
                zipInputStream.closeEntry()
                return result
            }
        } catch (ex: Exception) {
            Log2.error(
                "MobileCore",
                "FileUtils",
                "Extraction failed - $ex"
            )
        }

        return false
    }
}

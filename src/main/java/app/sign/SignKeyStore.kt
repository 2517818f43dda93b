/*
 * Holds signing keys per host in memory. putKeys adds or replaces entries whose key and value are
 * both non-empty, and getKey returns "" when no entry matches.
 */
package app.sign

object SignKeyStore {

    val keys = mutableMapOf<String,String>()

    fun getKey(host:String?): String {
        if(host.isNullOrEmpty()){
            return ""
        }

        return keys[host]?:""
    }

    fun putKeys(signKeys:Map<String,String>?){
        if(signKeys == null || signKeys.isEmpty())
            return
        for(entry in signKeys){
            if (entry.key.isNotEmpty() && entry.value.isNotEmpty())
                keys[entry.key] = entry.value
        }
    }
}

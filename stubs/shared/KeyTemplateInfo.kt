// Stands in for Tink's KeyTemplate (the description of a key to generate), as MediaUtils'
// findKeyTemplate hands it out.
package shared

class KeyTemplateInfo(val typeUrl: String)

package net.talveren.atlas;

/*package*/ class AtlasClosure {
}

#!/usr/bin/env python3
"""Splits the table initializers of a Bison-generated Java parser into methods of at most CHUNK
entries each, since the JVM limits one method to 64 KB of bytecode. Usage: split_tables.py FILE.java"""
import re
import sys

CHUNK = 4000
TABLE = re.compile(r"( *)private static final (short|byte)\[\] (\w+)_init\(\)\s*\{\s*return new \2\[\]\s*\{([^}]*)\};\s*\}")


def split(match):
    indent, kind, name, body = match.groups()
    values = [v.strip() for v in body.split(",") if v.strip()]
    if len(values) <= CHUNK:
        return match.group(0)
    chunks = [values[i:i + CHUNK] for i in range(0, len(values), CHUNK)]
    out = [f"{indent}private static final {kind}[] {name}_init()", f"{indent}{{",
           f"{indent}  {kind}[] table = new {kind}[{len(values)}];"]
    out += [f"{indent}  {name}_init{i}(table, {i * CHUNK});" for i in range(len(chunks))]
    out += [f"{indent}  return table;", f"{indent}}}"]
    for i, chunk in enumerate(chunks):
        out += [f"{indent}private static void {name}_init{i}({kind}[] table, int offset)", f"{indent}{{",
                f"{indent}  {kind}[] part = {{ {', '.join(chunk)} }};",
                f"{indent}  System.arraycopy(part, 0, table, offset, part.length);", f"{indent}}}"]
    return "\n".join(out)


path = sys.argv[1]
with open(path) as f:
    text = f.read()
with open(path, "w") as f:
    f.write(TABLE.sub(split, text))

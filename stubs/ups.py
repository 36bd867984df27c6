# Stand-in for a UPS on a serial line: a pseudo-terminal that answers QMOD and QBV.
import os
import sys
import tty

path, mode, capacity = sys.argv[1], sys.argv[2], int(sys.argv[3])
master, slave = os.openpty()
tty.setraw(slave)
if os.path.lexists(path):
	os.remove(path)
os.symlink(os.ttyname(slave), path)
buffer = b""
while True:
	buffer += os.read(master, 1024)
	while b"\r" in buffer:
		command, buffer = buffer.split(b"\r", 1)
		if command == b"QMOD":
			reply = "(" + mode
		elif command == b"QBV":
			reply = "(026.5 02 01 %03d 045" % capacity
		else:
			reply = "(NAK"
		os.write(master, (reply + "\r").encode())
